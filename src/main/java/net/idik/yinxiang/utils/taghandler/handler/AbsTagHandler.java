/*
 * Turns one custom HTML tag into clickable text while Html parses the source. An opening tag
 * records where the span starts in the output and the tag's attributes; a closing tag takes the
 * oldest recorded start, tag position and attribute map and sets a span over the tag's text, whose
 * click passes those attributes to the subclass. The three lists work as queues read from index 0,
 * so pairing is correct only while tags of this name follow one another without nesting.
 */
package net.idik.yinxiang.utils.taghandler.handler;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.yinxiang.utils.spanable.NoUnderlineClickableSpan;

import org.xml.sax.XMLReader;

public abstract class AbsTagHandler {

    /**
     * Used by subclasses to start activities when a span is clicked.
     */
    Context context;
    List<Integer> spanStarts;
    List<Map<String,String>> attributesList;
    /**
     * Offsets of each opening tag in source, in order, used to find each tag's inner text.
     */
    List<Integer> tagPositions;
    String source;

    public AbsTagHandler(Context context,String source){
        this.source = source;
        this.context = context;
        spanStarts = new ArrayList<>();
        attributesList = new ArrayList<>();
        tagPositions = new ArrayList<>();
        // Positions of every opening tag in the source
        int index = source.indexOf(getOpenTag(),0);
        while(index >= 0){
            tagPositions.add(index);
            index =  source.indexOf(getOpenTag(),index+1);
        }

    }

    public abstract String getTagName();

    protected abstract void handleAttributes(Map<String,String> attributeMap);

    public void handleTag(final boolean opening, String tag, Editable output,XMLReader xmlReader){
        if(opening){
            // Called before the tag's text is appended, so output.length() is where the span
            // begins.
            recordAttributes(opening,tag,output,xmlReader);
        }else{
            applySpan(opening,tag,output,xmlReader);
        }
    }

    protected String getOpenTag(){
        return "<" + getTagName();
    }

    public void recordAttributes(final boolean opening, String tag, Editable output,XMLReader xmlReader) {
        String key;
        String value;
        int length;
        try {
            // Reads the attributes of the current element from the parser's internal fields
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            length = (int)lengthField.get(atts);
            Map<String,String> attMap = new HashMap<>();
            // Each attribute has a group of five data slots, the key at offset 1 and the value at
            // offset 4; length counts the attributes.
            for(int i=0;i<length*5;i=i+5){
                key = data[i+1];
                value = data[i+4];
                attMap.put(key,value);
            }
            attributesList.add(attMap);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        spanStarts.add(output.length());


    }

    public void applySpan(boolean opening, String tag, Editable output, XMLReader xmlReader){
        final int start = spanStarts.get(0);
        spanStarts.remove(0);
        int position = tagPositions.get(0);
        tagPositions.remove(0);
        try {
            // The text between the opening tag's '>' and the next '<' sets the span length: for
            // "<user id=\"7\">Tom</user>" at position 0, '>' is at 12 and '<' at 16, giving "Tom"
            // and a span 3 long.
            int tagEnd = source.indexOf(">",position);
            int textEnd = source.indexOf("<",tagEnd);
            String tagText = source.substring(tagEnd+1,textEnd);
            // Each span keeps the attributes of its own tag
            final Map<String,String> attributes = attributesList.isEmpty() ? null : attributesList.remove(0);
            final ClickableSpan span = new NoUnderlineClickableSpan() {
                @Override
                public void onClick(View widget) {
                    handleAttributes(attributes);
                }
            };
            // Text inserted at either end of the span does not extend it.
            output.setSpan(span,start,start+tagText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // Thrown when no '>' or '<' follows in the source, making substring fail; the span is
            // then skipped.
            e.printStackTrace();
        }

    }

}
