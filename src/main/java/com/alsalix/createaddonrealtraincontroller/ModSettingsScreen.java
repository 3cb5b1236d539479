/*
 * Client screen with one toggle for the nearest-station distance setting and a Close button. The
 * toggle writes through ClientModSettings, which saves to disk, then relabels itself from the
 * stored value. The tick handler reads the same flag, so the HUD follows the change.
 */
package com.alsalix.createaddonrealtraincontroller;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModSettingsScreen extends Screen {
    private static final Component TITLE = Component.m_237113_("Train Controller Settings");
    private static final Component DISTANCE_LABEL = Component.m_237113_("Display the distance from here to the nearest station");
    private static final Component CLOSE = Component.m_237113_("Close");

    public ModSettingsScreen() {
        super(TITLE);
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        int y = this.f_96544_ / 2 - 10;

        // The 340-wide toggle starts at centerX - 170, so it is centred. The Close button is 120
        // wide and sits 30 pixels lower, at centerX - 60.
        this.m_142416_(
            Button.m_253074_(distanceButtonText(), button -> {
                boolean next = !ClientModSettings.shouldDisplayDistanceToNearestStation();
                ClientModSettings.setDisplayDistanceToNearestStation(next);
                // The label is read back from the settings rather than from next, so it shows the
                // stored state.
                button.m_93666_(distanceButtonText());
            }).m_252987_(centerX - 170, y, 340, 20).m_253136_()
        );

        this.m_142416_(
            Button.m_253074_(CLOSE, button -> this.m_7379_())
                .m_252987_(centerX - 60, y + 30, 120, 20)
                .m_253136_()
        );
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 40, 0xFFFFFF);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    private static Component distanceButtonText() {
        // Produces text such as "Display the distance from here to the nearest station: TRUE".
        String state = ClientModSettings.shouldDisplayDistanceToNearestStation() ? "TRUE" : "FALSE";
        return Component.m_237113_(DISTANCE_LABEL.getString() + ": " + state);
    }
}
