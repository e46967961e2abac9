package net.idik.yinxiang.utils.inputfilter;

/**
 * InputFilter that removes line breaks.
 */
public class ContactAddrDetailDetailInputFilter extends CharCheckInputFilter {

    /**
     * Only the line feed is rejected. Tabs and carriage returns pass.
     */
    @Override public boolean isAllowedChar(char c) {
        return c != '\n';
    }
}
