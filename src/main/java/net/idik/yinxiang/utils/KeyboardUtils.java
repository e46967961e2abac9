/*
 * Hides or shows the soft keyboard for an EditText through the system InputMethodManager. Showing
 * is deferred: an Observable emits the field after a 200 ms delayed subscription. Its subscriber
 * then focuses the field, requests the keyboard, and optionally moves the caret to the end or
 * selects all text. The public show methods only choose these flags.
 */
package net.idik.yinxiang.utils;

import android.content.Context;
import android.text.Selection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import net.idik.yinxiang.core.Core;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class KeyboardUtils {

    public static void hideKeyboard(EditText editText) {
        // A null field is ignored. Hiding is keyed to the field's window token rather than to the
        // field itself.
        if (null != editText) {
            InputMethodManager imm = (InputMethodManager) Core.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    // Focuses the field and shows the keyboard after a 200 ms delay.
    private static void showKeyboardDelayed(EditText editText, boolean all, boolean end) {
        // The 200 ms timer runs before the upstream subscription. subscribeOn then moves that
        // subscription, and so the emission of the field, onto the Android main thread where view
        // calls belong.
        Observable.just(editText).subscribeOn(AndroidSchedulers.mainThread()).delaySubscription(200, TimeUnit.MILLISECONDS).subscribe(new Subscriber<Object>() {
            // The flags are captured into the anonymous subscriber so they are still available
            // when the delayed emission arrives.
            final boolean selectAll = all;
            final boolean moveToEnd = end;

            private void focusAndShowKeyboard(EditText editText) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) Core.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

                // If both flags were set, select-all runs second and replaces the end-of-text
                // caret with a full selection.
                if (moveToEnd) {
                    editText.setSelection(editText.getText().length());
                }
                if (selectAll) {
                    Selection.selectAll(editText.getText());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                EditText editText = (EditText) o;
                focusAndShowKeyboard(editText);
            }
        });
    }

    /**
     * Shows the keyboard with the caret after the last character.
     */
    public static void showKeyboardAtEnd(EditText editText) {
        showKeyboardDelayed(editText, false, true);
    }

    /**
     * Shows the keyboard and leaves the current selection unchanged.
     */
    public static void showKeyboard(EditText editText) {
        showKeyboardDelayed(editText, false, false);
    }
}
