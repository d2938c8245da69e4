/*
 * Checks that the wrapper, placed around a real EditText's own connection, gives an input method
 * the same results as that connection: reading around the cursor, composing and committing, batch
 * deletes, keys and editor commands, null text and code-point counts. Each test gets a fresh
 * editor and wrapper from setUp, places text and cursor with show, then calls ic and asserts on
 * the editor's text and selection.
 */
package com.uzmap.pkg.uzcore.external.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* The wrapper around a real EditText's connection, as the input method meets it. */
@RunWith(RobolectricTestRunner.class)
public class InputConnectionWrapperTest {
    private EditText editText;
    private InputConnection ic;

    /**
     * Runs before every test, so no text, selection or closed connection carries over from one
     * test to the next.
     */
    @Before
    public void setUp() {
        this.editText = new EditText(RuntimeEnvironment.getApplication());
        this.ic = new InputConnectionWrapper(this.editText.onCreateInputConnection(new EditorInfo()));
    }

    /**
     * Replaces the whole text and places a collapsed cursor at the given char offset, which must
     * not exceed the text's length.
     */
    private void show(String text, int cursor) {
        this.editText.setText(text);
        this.editText.setSelection(cursor);
    }

    @Test
    public void readsTheEditor() {
        show("Hello world", 6);
        // Asking for 10 chars before offset 6 returns only the 6 that exist, so the requested
        // length is an upper bound.
        assertEquals("Hello ", this.ic.getTextBeforeCursor(10, 0).toString());
        assertEquals("wor", this.ic.getTextAfterCursor(3, 0).toString());
        assertTrue(this.ic.getCursorCapsMode(TextUtils.CAP_MODE_WORDS) != 0);
        assertEquals("Hello world", this.ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString());
        this.editText.setSelection(0, 5);
        assertEquals("Hello", this.ic.getSelectedText(0).toString());
    }

    @Test
    public void composesAndCommitsText() {
        assertTrue(this.ic.setComposingText("hello", 1));
        assertTrue(this.ic.finishComposingText());
        assertTrue(this.ic.commitText(" world", 1));
        // After the first three calls the text is "hello world"; region 6..11 marks "world", which
        // the next commit replaces, giving "hello there".
        assertTrue(this.ic.setComposingRegion(6, 11));
        assertTrue(this.ic.commitText("there", 1));
        // These two only report success here; the final text shows they add nothing.
        assertTrue(this.ic.commitCompletion(new CompletionInfo(1, 0, "there")));
        assertTrue(this.ic.commitCorrection(new CorrectionInfo(6, "there", "there")));
        assertEquals("hello there", this.editText.getText().toString());
    }

    @Test
    public void editsAroundTheCursor() {
        show("hello world", 6);
        assertTrue(this.ic.beginBatchEdit());
        // From cursor 6 this removes the space before it and the five chars "world" after it.
        assertTrue(this.ic.deleteSurroundingText(1, 5));
        assertTrue(this.ic.setSelection(0, 1));
        // false: no batch edit is left open
        assertFalse(this.ic.endBatchEdit());
        assertEquals("hello", this.editText.getText().toString());
        assertEquals("h", this.ic.getSelectedText(0).toString());
    }

    @Test
    public void sendsKeysAndCommands() {
        // A one-slot array lets the listener lambda record the action id, since captured locals
        // must be effectively final.
        int[] action = {0};
        this.editText.setOnEditorActionListener((v, id, event) -> {
            action[0] = id;
            return true;
        });
        // keys from the input method reach only a focused view in a focused window
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(this.editText);
        this.editText.requestFocus();
        this.editText.getViewRootImpl().windowFocusChanged(true);
        show("ab", 2);
        this.ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C));
        this.ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_C));
        // The key events may be queued on the main looper, so it is drained before the text is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abc", this.editText.getText().toString());
        assertTrue(this.ic.performEditorAction(EditorInfo.IME_ACTION_DONE));
        assertEquals(EditorInfo.IME_ACTION_DONE, action[0]);
        assertTrue(this.ic.performContextMenuAction(android.R.id.selectAll));
        assertEquals("abc", this.ic.getSelectedText(0).toString());
        // Once closed, the connection refuses further edits, so opening a batch edit returns
        // false.
        this.ic.closeConnection();
        assertFalse(this.ic.beginBatchEdit());
    }

    @Test
    public void nullTextReachesTheEditorAsEmpty() {
        show("hello", 5);
        // the editor's own result: true
        assertTrue(this.ic.setComposingText(null, 1));
        assertEquals("hello", this.editText.getText().toString());
        assertTrue(this.ic.commitText(null, 1));
        assertEquals("hello", this.editText.getText().toString());
        assertEquals(5, this.editText.getSelectionStart());
    }

    @Test
    public void countsCodePointsNotChars() {
        // Char offset 3 falls after the surrogate pair, between it and "b".
        show("a\uD83D\uDE00b", 3);
        assertTrue(this.ic.deleteSurroundingTextInCodePoints(2, 0));
        assertEquals("b", this.editText.getText().toString());
        show("a\uD83D\uDE00b", 3);
        // Counted in chars, 2 covers only the two halves of the pair, so "a" survives; in code
        // points the same count also took "a".
        assertTrue(this.ic.deleteSurroundingText(2, 0));
        assertEquals("ab", this.editText.getText().toString());
    }
}
