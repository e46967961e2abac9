package net.idik.yinxiang.utils.inputfilter;

/**
 * InputFilter that removes line breaks and tabs.
 */
public class NickNameInputFilter extends CharCheckInputFilter {

  /**
   * Same rule as ContactNameInputFilter: line feeds and tabs are rejected.
   */
  @Override public boolean isAllowedChar(char c) {
    return c != '\n' && c != '\t';
  }
}
