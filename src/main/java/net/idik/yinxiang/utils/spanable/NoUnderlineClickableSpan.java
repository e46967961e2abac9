/*
 * ClickableSpan that draws its text in the paint's link color with no underline; subclasses supply
 * onClick.
 */
package net.idik.yinxiang.utils.spanable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * ClickableSpan默认在文本下边有下划线，这里去掉下划线
 */
public abstract class  NoUnderlineClickableSpan extends ClickableSpan{

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor); // 设置链接文本颜色
        ds.setUnderlineText(false); // 去掉下划线
    }
}
