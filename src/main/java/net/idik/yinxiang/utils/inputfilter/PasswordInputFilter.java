package net.idik.yinxiang.utils.inputfilter;

/**
 * InputFilter that only accepts ASCII and extended ASCII characters, except the space.
 */
public class PasswordInputFilter extends CharCheckInputFilter {

    @Override public boolean isAllowedChar(char c) {
        if (c == ' ') {
            return false;
        } else if (' ' <= c && c <= 127) { //Standard ASCII
            return true;
        } else if (160 <= c && c <= 255) { //ExtendedASCII
            return true;
        }
        return false;
    }
}
