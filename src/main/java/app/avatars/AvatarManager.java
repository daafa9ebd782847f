/*
 * Keeps per-agent avatar state in maps keyed by agent id: drawables supplied by callers, initials,
 * and colours taken from a palette built in the constructor from two brand colours. An agent must
 * be registered before getInitialAvatar can give it its own palette colour; until then, and after
 * it is unregistered, the tint falls back to the brand secondary colour. getAvatar returns a
 * stored drawable when one matches the id and the default avatar otherwise.
 */
package app.avatars;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import compat.ResourceLoader;
import ids.RecordIds;
import palette.ColorPalette;
import resources.ColorIds;
import resources.DrawableIds;
import text.Initials;

public class AvatarManager {
    private final Context context;
    private Drawable defaultAvatar;
    /**
     * Filled only by putAvatar and setAvatarResource; unregisterAgent leaves entries here
     * untouched.
     */
    Map<String, Drawable> drawables = new HashMap<>();
    Map<String, String> initials = new HashMap<>();
    Map<String, String> colors = new HashMap<>();

    List<String> colorPalette;

    @SuppressLint("ResourceType")
    public AvatarManager(Context context) {
        this.context = context;
        this.defaultAvatar = ResourceLoader.getDrawable(context, DrawableIds.salesforce_agent_avatar);
        int primaryColor = context.getResources().getColor(ColorIds.salesforce_brand_secondary);
        int secondaryColor = context.getResources().getColor(ColorIds.salesforce_brand_secondary_inverted);
        // Palette entries are strings that colorFor later runs through Color.parseColor, so each
        // one must be a colour string that method accepts.
        this.colorPalette = new ColorPalette().generate(primaryColor, secondaryColor);
    }

    /**
     * A registered id with a colour gets its palette colour; an unregistered id, or one that found
     * no free colour, gets the brand secondary colour.
     */
    private int colorFor(String id) {
        if (colors.containsKey(id)) {
            return Color.parseColor(colors.get(id));
        }else {
            return context.getResources().getColor(ColorIds.salesforce_brand_secondary);
        }
    }

    // Palette colours are handed out in registration order until the palette runs out.
    public void registerAgent(String jwtId) {
        initials.put(jwtId, Initials.from(jwtId));
        // A new id takes the first palette colour not held by a registered agent. Registering
        // the same id again keeps the colour it already has.
        if (!colors.containsKey(jwtId)) {
            for (String color : colorPalette) {
                // With a palette of n colours, the (n+1)th concurrent agent finds every colour
                // taken and gets no entry, so colorFor falls back for it.
                if (!colors.containsValue(color)) {
                    colors.put(jwtId, color);
                    break;
                }
            }
        }
    }

    // A 15- or 18-character id is also looked up in its converted form.
    public Drawable getAvatar(String agentId) {
        if (agentId == null)
            return defaultAvatar;
        Drawable avatar = drawables.get(agentId);
        // The converted form is tried only after a direct miss; ids of any other length go
        // straight to the default.
        if (avatar == null && agentId.length() == 15)
            avatar = drawables.get(RecordIds.convertShortId(agentId));
        else if (avatar == null && agentId.length() == 18)
            avatar = drawables.get(RecordIds.convertLongId(agentId));
        if(avatar == null)
            return defaultAvatar;
        return avatar;
    }

    public Drawable getInitialAvatar(String agentId) {
        Drawable drawable = ResourceLoader.getDrawable(context, DrawableIds.agent_initial_avatar);
        if (drawable != null) {
            // MULTIPLY combines the drawable's pixels with the agent colour to tint the initials
            // background.
            drawable.setColorFilter(colorFor(agentId), PorterDuff.Mode.MULTIPLY);
        }

        return drawable;
    }

    public void unregisterAgent(String id){
        // Removing the colour frees it, so the next new registration can take it.
        initials.remove(id);
        colors.remove(id);
    }

    @SuppressLint("ResourceType")
    public void setAvatarResource(String agentId, int drawableId) {
        // Ids of zero or less are ignored.
        if(drawableId > 0)
            putAvatar(agentId, ResourceLoader.getDrawable(context, drawableId));
    }

    public void putAvatar(String agentId, Drawable drawable) {
        // A null drawable, such as a failed load, is ignored, so any earlier avatar for the id
        // stays.
        if(drawable != null)
            drawables.put(agentId, drawable);
    }

    public String getInitials(String jwtId) {
        // Returns null for an id that is not registered.
        return initials.get(jwtId);
    }
}
