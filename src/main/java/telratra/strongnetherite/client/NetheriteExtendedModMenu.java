/*
 * Gives Mod Menu a factory for the config screen; the constructor reference receives the current
 * screen as the parent to return to.
 */
package telratra.strongnetherite.client;

import telratra.strongnetherite.client.screen.ConfigScreen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class NetheriteExtendedModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ConfigScreen::new;
    }
}
