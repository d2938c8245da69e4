/*
 * Drives the wrapper the way an input method types: each word from the text system property is
 * first set as composing text and then committed, with the editor's content printed after each
 * step. A final null commit shows what the editor holds afterwards.
 */
package com.uzmap.pkg.uzcore.external.b;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* Types the words of -Dtext into an EditText through the wrapper, as an input method would. */
@RunWith(RobolectricTestRunner.class)
public class InputConnectionWrapperExample {
    @Test
    public void type() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        InputConnection ic = new InputConnectionWrapper(editText.onCreateInputConnection(new EditorInfo()));
        // Trimming first keeps split from yielding an empty leading word, so the default types
        // three words.
        String[] words = System.getProperty("text", "hello big world").trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            ic.setComposingText(words[i], 1);
            System.out.println("compose: " + editText.getText());
            ic.commitText(i < words.length - 1 ? words[i] + " " : words[i], 1);
            System.out.println("commit:  " + editText.getText());
        }
        ic.commitText(null, 1);
        System.out.println("null:    " + editText.getText());
    }
}
