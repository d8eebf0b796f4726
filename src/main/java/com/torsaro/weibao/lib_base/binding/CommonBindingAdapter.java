/*
 * Data-binding adapters for view size and event-type labels, plus a color lookup by event type
 * code. setEventTypeText and getColorByEvent both map event type codes through a switch to an ARGB
 * color, and unknown codes fall through to one default color.
 */
package com.torsaro.weibao.lib_base.binding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;

public class CommonBindingAdapter {
    //设置控件宽度
    @BindingAdapter(value = "setLayoutWidth")
    public static void setLayoutWidth(View view, float width) {
        // The view must already have LayoutParams, from inflation or being added to a parent, or
        // the next line throws a NullPointerException.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The float is truncated, not rounded, so 120.7 becomes 120.
        layoutParams.width = (int) width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same as setLayoutWidth but for height, with the same LayoutParams precondition and
     * truncation.
     */
    @BindingAdapter(value = "setLayoutHeight")
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    //事件背景色及字体色设置
    @BindingAdapter(value = "eventTypeColor", requireAll = false)
    public static void eventTypeColor(TextView textView, LiftEventBeanInfo liftEventBeanInfo) {
        // A null view or event leaves the view untouched.
        if (textView != null && liftEventBeanInfo != null) {
            String eventTypeName = liftEventBeanInfo.getEventTypeName();
            String eventType = liftEventBeanInfo.getEventType();
            setEventTypeText(eventType,eventTypeName,textView);
        }
    }

    //事件背景色及字体色设置
    public static void setEventTypeText(String eventType,String eventTypeName,TextView textView) {
        // Each call builds a new rectangle drawable, so label views never share one background
        // object.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        // A null event type returns before any color, background or text is set, so the view keeps
        // whatever it showed before.
        if (null == eventType) return;
        switch (eventType) {
            case "3000044":
            case "9000002":
            case "5000017":
            case "1000010":
                // Each case sets the background to the text color's RGB at alpha 0x26, about 15%
                // opacity, and the text to the same RGB fully opaque. For example, "R1001" gives
                // background 0x263CD2BE and text 0xFF3CD2BE.
                gd.setColor(0x26FFB419);
                textView.setTextColor(0xFFFFB419);
                break;
            case "bd20103":
            case "9000003":
            case "9000012":
            case "9000101":
            case "5000018":
            case "1000007":
            case "1000040":
            case "1000126":
                gd.setColor(0x26FF4050);
                textView.setTextColor(0xFFFF4050);
                break;
            case "R1001":
                gd.setColor(0x263CD2BE);
                textView.setTextColor(0xFF3CD2BE);
                break;
            case "9000011":
            case "1000018":
            case "1000019":
                gd.setColor(0x26968CFF);
                textView.setTextColor(0xFF968CFF);
                break;
            case "1000012":
            case "1000050":
            case "1000065":
            case "1000095":
                gd.setColor(0x266699FF);
                textView.setTextColor(0xFF6699FF);
                break;
            default:
                // Any code not listed, including an empty string, gets this default color pair.
                gd.setColor(0x2625C0F2);
                textView.setTextColor(0xFF25C0F2);
                break;
        }
        // Background and text are applied only after the switch, so every non-null code ends up
        // with a drawable and the given name.
        textView.setBackground(gd);
        textView.setText(eventTypeName);
    }

    /**
     * Returns only the opaque text color for a code, with no background. Null and unlisted codes
     * both give 0xFF25C0F2.
     */
    public static int getColorByEvent(String eventType) {
        int color;
        if (null == eventType) {
            color = 0xFF25C0F2;
            return color;
        }
        switch (eventType) {
            case "bd20103":
            case "9000101":
            case "5000018":
            case "1000007":
            case "1000040":
                color = 0xFFFF4050;
                break;
            case "R1001":
                color = 0xFF3CD2BE;
                break;
            case "1000012":
            case "1000050":
            case "1000065":
            case "1000095":
                color = 0xFF6699FF;
                break;
            case "9000002":
            case "5000017":
            case "1000010":
            case "3000044":
                color = 0xFFFFB419;
                break;
            case "1000018":
            case "1000019":
            case "9000011":
                color = 0xFF968CFF;
                break;
            default:
                color = 0xFF25C0F2;
                break;
        }
        return color;
    }
}
