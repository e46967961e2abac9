/*
 * Tag handler for "web" tags: clicking the tag's text opens the in-app browser at the tag's url
 * attribute.
 */
package net.idik.yinxiang.utils.taghandler.handler;

import android.content.Context;

import java.util.Map;

import net.idik.yinxiang.feature.browser.YXWebBrowserActivity;

public class LinkTagHandler extends AbsTagHandler{


    public LinkTagHandler(Context context, String source) {
        super(context,source);
    }

    @Override
    public String getTagName() {
        return "web";
    }

    @Override
    protected void handleAttributes(Map<String, String> attributeMap) {
        // No browser opens when the attributes are missing or have no url key.
        if(attributeMap == null || attributeMap ==null || !attributeMap.containsKey("url")) return;
        String url = attributeMap.get("url");
        context.startActivity(YXWebBrowserActivity.createIntent(context,url));

    }

}
