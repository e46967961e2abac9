/*
 * Strips disallowed characters from text as it is inserted into an editable, with each subclass
 * deciding per character through isAllowedChar and able to watch rejections through the start,
 * reject and end hooks. filter also scans the existing text before and after the replaced range,
 * so the hooks see every disallowed character of the resulting text.
 */
package net.idik.yinxiang.utils.inputfilter;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * An abstract input filter that removes the characters rejected by {@link #isAllowedChar(char)} from the input.
 */
public abstract class CharCheckInputFilter implements InputFilter {

    /**
     * When true, rejected characters stay in the input and are only reported to onCharRejected.
     */
    private boolean keepRejected = false;

    CharCheckInputFilter() {
    }

    public abstract boolean isAllowedChar(char c);

    @Override public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd,
            Spanned dest, int destStart, int destEnd) {
        onFilterStart();
        for (int i = 0; i< destStart ; i++) {
            char c = dest.charAt(i);
            if (!isAllowedChar(c)) {
                onCharRejected(c);
            }
        }
        // Stays null while every character passes, and a null result tells Android to keep the
        // source unchanged.
        SpannableStringBuilder sbr = null;
        int pos = 0;
        for (int i = sourceStart; i < sourceEnd; i++) {
            char c = source.charAt(i);
            if (isAllowedChar(c)) {
                pos++;
            } else {
                if (keepRejected) {
                    pos++;
                } else {
                    if (sbr == null) {
                        // Copied at the first rejection, after which pos indexes the copy: for
                        // source "ab\ncd", pos becomes 2, delete(2,3) leaves "abcd", then c and d
                        // move pos to 3 and 4.
                        sbr = new SpannableStringBuilder(source, sourceStart, sourceEnd);
                        pos = i - sourceStart; // Start of modification
                    }
                    sbr.delete(pos, pos + 1);
                }
                onCharRejected(c);
            }
        }

        for (int i = destEnd; i<dest.length() ; i++) {
            char c = dest.charAt(i);
            if (!isAllowedChar(c)) {
                onCharRejected(c);
            }
        }
        onFilterEnd();
        return sbr;
    }

    public void onFilterStart() {
    }

    public void onCharRejected(char rejectedChar) {
    }

    public void onFilterEnd() {
    }
}
