package net.idik.yinxiang.utils.inputfilter;

/**
 * InputFilter that removes line breaks and tabs.
 */
public class ContactNameInputFilter extends CharCheckInputFilter {

  /**
   * Line feeds and tabs are rejected. Every other character passes, including carriage returns.
   */
  @Override public boolean isAllowedChar(char c) {
    return c != '\n' && c != '\t';
  }
}
