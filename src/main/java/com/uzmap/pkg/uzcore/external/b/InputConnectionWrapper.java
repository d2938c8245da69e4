/*
 * Wraps an InputConnection supplied at construction and passes each InputConnection method
 * straight through to it with the same arguments, returning its result. The wrapper keeps no state
 * beyond that one reference. Only setComposingText and commitText alter anything before
 * forwarding, and they change nothing but a null text argument.
 */
package com.uzmap.pkg.uzcore.external.b;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

/* Forwards every call to the wrapped connection; null text is passed on as an empty string. */
final class InputConnectionWrapper implements InputConnection {
    /**
     * The connection that receives every call. It is set once in the constructor and never
     * replaced, so the wrapper follows it for its whole life.
     */
    private final InputConnection delegate;

    /**
     * Callers must pass a non-null connection. Nothing is checked here, so a null one would
     * surface as a NullPointerException on the first forwarded call.
     */
    InputConnectionWrapper(InputConnection delegate) {
        this.delegate = delegate;
    }

    public CharSequence getTextBeforeCursor(int length, int flags) {
        return this.delegate.getTextBeforeCursor(length, flags);
    }

    public CharSequence getTextAfterCursor(int length, int flags) {
        return this.delegate.getTextAfterCursor(length, flags);
    }

    public CharSequence getSelectedText(int flags) {
        return this.delegate.getSelectedText(flags);
    }

    public int getCursorCapsMode(int reqModes) {
        return this.delegate.getCursorCapsMode(reqModes);
    }

    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        return this.delegate.getExtractedText(request, flags);
    }

    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return this.delegate.deleteSurroundingText(beforeLength, afterLength);
    }

    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        return this.delegate.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        // newCursorPosition is forwarded unchanged even when text was null, so
        // setComposingText(null, 1) reaches the delegate as setComposingText("", 1).
        if (text == null) {
            text = "";
        }
        return this.delegate.setComposingText(text, newCursorPosition);
    }

    public boolean setComposingRegion(int start, int end) {
        return this.delegate.setComposingRegion(start, end);
    }

    public boolean finishComposingText() {
        return this.delegate.finishComposingText();
    }

    public boolean commitText(CharSequence text, int newCursorPosition) {
        // Same substitution as for composing text: commitText(null, 1) arrives as commitText("",
        // 1), and the delegate's boolean result is returned as is.
        if (text == null) {
            text = "";
        }
        return this.delegate.commitText(text, newCursorPosition);
    }

    public boolean commitCompletion(CompletionInfo text) {
        return this.delegate.commitCompletion(text);
    }

    public boolean commitCorrection(CorrectionInfo correctionInfo) {
        return this.delegate.commitCorrection(correctionInfo);
    }

    public boolean setSelection(int start, int end) {
        return this.delegate.setSelection(start, end);
    }

    public boolean performEditorAction(int editorAction) {
        return this.delegate.performEditorAction(editorAction);
    }

    public boolean performContextMenuAction(int id) {
        return this.delegate.performContextMenuAction(id);
    }

    /**
     * The wrapper keeps no batch count of its own, so nesting is tracked only by the delegate, and
     * each beginBatchEdit needs a matching endBatchEdit.
     */
    public boolean beginBatchEdit() {
        return this.delegate.beginBatchEdit();
    }

    public boolean endBatchEdit() {
        return this.delegate.endBatchEdit();
    }

    public boolean sendKeyEvent(KeyEvent event) {
        return this.delegate.sendKeyEvent(event);
    }

    public boolean clearMetaKeyStates(int states) {
        return this.delegate.clearMetaKeyStates(states);
    }

    public boolean reportFullscreenMode(boolean enabled) {
        return this.delegate.reportFullscreenMode(enabled);
    }

    public boolean performPrivateCommand(String action, Bundle data) {
        return this.delegate.performPrivateCommand(action, data);
    }

    public boolean requestCursorUpdates(int cursorUpdateMode) {
        return this.delegate.requestCursorUpdates(cursorUpdateMode);
    }

    /**
     * Returns the delegate's handler, so the thread on which input calls are made is left to the
     * wrapped connection.
     */
    public Handler getHandler() {
        return this.delegate.getHandler();
    }

    /**
     * Closing reaches only the delegate. The wrapper keeps its reference afterwards and would
     * still forward later calls to it.
     */
    public void closeConnection() {
        this.delegate.closeConnection();
    }

    /**
     * Content, flags and options are passed untouched. Unlike the two text calls, no null argument
     * is replaced here.
     */
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        return this.delegate.commitContent(inputContentInfo, flags, opts);
    }
}
