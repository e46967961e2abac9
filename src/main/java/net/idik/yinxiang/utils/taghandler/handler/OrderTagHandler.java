/*
 * Tag handler for "order" tags: clicking the tag's text opens the detail screen of the order whose
 * number is in the id attribute.
 */
package net.idik.yinxiang.utils.taghandler.handler;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import net.idik.yinxiang.feature.order.details.OrderDetailActivity;

public class OrderTagHandler extends AbsTagHandler {

    public OrderTagHandler(Context context, String source) {
        super(context, source);
    }

    @Override
    public String getTagName() {
        return "order";
    }

    @Override
    protected void handleAttributes(Map<String, String> attributeMap) {
        if(attributeMap != null && attributeMap.containsKey("id")){
            try {
                // Parsed as a long; a missing or non-numeric value throws, is caught and printed,
                // and nothing opens.
                long orderId = Long.parseLong(attributeMap.get("id"));
                Intent intent = OrderDetailActivity.newIntent(context,orderId);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }




}
