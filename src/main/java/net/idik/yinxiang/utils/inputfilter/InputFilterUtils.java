/*
 * Builds the InputFilter arrays for the app's text fields, pairing a character filter with a
 * length cap. Android runs the filters in array order, each one on the previous filter's output.
 */
package net.idik.yinxiang.utils.inputfilter;

import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;

public class InputFilterUtils {
  public static InputFilter[] passwordFilters() {
    // The cap applies before space and non-Latin-1 characters are removed, so up to 20 typed
    // characters reach the password filter.
    return new InputFilter[]{new LengthFilter(20), new PasswordInputFilter()};
  }

  public static InputFilter[] smsCodeFilters() {
    return new InputFilter[]{new LengthFilter(6)};
  }

  public static InputFilter[] contactNameFilters() {
    // Line breaks and tabs are removed before the 20-character cap counts what remains.
    return new InputFilter[]{new ContactNameInputFilter(), new LengthFilter(20)};
  }

  public static InputFilter[] nickNameFilters() {
    return new InputFilter[]{new NickNameInputFilter(), new LengthFilter(20)};
  }

  public static InputFilter[] phoneFilters() {
    return new InputFilter[]{new LengthFilter(11)};
  }

  public static InputFilter[] contactAddrDetailFilters() {
    return new InputFilter[]{
        new ContactAddrDetailDetailInputFilter(), new LengthFilter(100)
    };
  }
}
