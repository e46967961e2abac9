/*
 * Html.TagHandler that sends each custom tag to a handler chosen from the HTML source text, so
 * that text inside those tags becomes clickable.
 */
package net.idik.yinxiang.utils.taghandler;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.idik.yinxiang.utils.taghandler.handler.AbsTagHandler;
import net.idik.yinxiang.utils.taghandler.handler.LinkTagHandler;
import net.idik.yinxiang.utils.taghandler.handler.OrderTagHandler;
import net.idik.yinxiang.utils.taghandler.handler.UserTagHandler;

import org.xml.sax.XMLReader;

public class YXTagHandler implements Html.TagHandler{
    private Map<String,AbsTagHandler> handlers;

    public YXTagHandler(Context context,String source){
        if(!TextUtils.isEmpty(source)) {
            handlers = new HashMap<>();
            // A plain substring test: a handler is created whenever the name appears anywhere in
            // the source, even outside a tag, and then simply finds no tags.
            if (source.contains("user")) handlers.put("user", new UserTagHandler(context, source));
            if (source.contains("order")) handlers.put("order", new OrderTagHandler(context, source));
            if (source.contains("web")) handlers.put("web", new LinkTagHandler(context, source));
        }
    }


    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Html calls this for tags it does not render itself; tag names with no registered handler
        // are ignored.
        if(handlers.get(tag) != null) {
            handlers.get(tag).handleTag(opening, tag, output, xmlReader);
        }
    }

}
