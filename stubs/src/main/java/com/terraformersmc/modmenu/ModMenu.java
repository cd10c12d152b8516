// Stand-in for Mod Menu's Configure button: the mod's factory makes its screen over the current one.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;

public final class ModMenu {
    public static void configure(String modId) {
        Minecraft minecraft = Minecraft.getInstance();
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints(modId, "modmenu", ModMenuApi.class)) {
            minecraft.setScreenAndShow(api.getModConfigScreenFactory().create(minecraft.screen));
        }
    }
}
