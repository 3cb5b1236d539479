/*
 * Mod entry point. Its constructor registers the network message before any notch packet can be
 * sent.
 */
package com.alsalix.createaddonrealtraincontroller;

import net.minecraftforge.fml.common.Mod;

@Mod(CreateLetsBecomeARealTrainController.MOD_ID)
public class CreateLetsBecomeARealTrainController {
    /**
     * Also used as the network channel namespace and the event-bus subscriber id.
     */
    public static final String MOD_ID = "createletsbecomearealtraincontroller";

    public CreateLetsBecomeARealTrainController() {
		ModNetworking.register();
    }
}
