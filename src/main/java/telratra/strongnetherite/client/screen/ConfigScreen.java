/*
 * Shows one digit-only text field per netherite armor piece, pre-filled from the loaded config,
 * plus Reset, Cancel and Done buttons. Fields are only edited in place until Done parses each box,
 * clamps it to at least 1, writes it into the shared config object and saves. Cancel and Escape
 * return to the parent without touching the config. Reset only rewrites the field text, so it also
 * needs Done to take effect.
 */
package telratra.strongnetherite.client.screen;

import telratra.strongnetherite.config.ConfigManager;
import telratra.strongnetherite.config.ModConfig;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {
    /**
     * Screen restored by both Done and Cancel.
     */
    private final Screen parent;
    /**
     * Field references are kept so resetDefaults and saveAndClose can read and overwrite them;
     * init replaces them each time it runs.
     */
    private EditBox helmetField;
    private EditBox chestplateField;
    private EditBox leggingsField;
    private EditBox bootsField;

    public ConfigScreen(Screen parent) {
        super(Component.literal("Strong Netherite"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        final int labelWidth = 175;
        final int fieldWidth = 180;
        final int rowHeight = 25;
        // Label plus field plus a 10 pixel gap; on a 400 wide screen startX is (400 - 365) / 2 =
        // 17 and fields start at 17 + 175 + 4 = 196.
        final int totalWidth = labelWidth + fieldWidth + 10;
        final int startX = (this.width - totalWidth) / 2;
        final int labelX = startX;
        final int fieldX = startX + labelWidth + 4; 
        // Rows start at y 50 and step by rowHeight, giving 50, 75, 100 and 125 for the four
        // pieces.
        int y = 50;
        
        // Title
        this.addRenderableWidget(new StringWidget(this.width / 2 - 50, 16, 200, 20, Component.literal("Netherite Extended").withStyle(style -> style.withBold(true)), this.font));
        
        // Helmet durability
        this.helmetField = createIntegerBox(ConfigManager.getConfig().netheriteHelmetDurability);
        // Boxes are built at 0,0 and placed here, since createIntegerBox does not know the layout.
        this.helmetField.setPosition(fieldX, y);
        this.addRenderableWidget(this.helmetField);
        this.addRenderableWidget(new StringWidget(labelX, y, labelWidth, 20, Component.literal("Helmet Durability"), this.font));
        y += rowHeight;

        // Chestplate durability
        this.chestplateField = createIntegerBox(ConfigManager.getConfig().netheriteChestplateDurability);
        this.chestplateField.setPosition(fieldX, y);
        this.addRenderableWidget(this.chestplateField);
        this.addRenderableWidget(new StringWidget(labelX, y, labelWidth, 20, Component.literal("Chestplate Durability"), this.font));
        y += rowHeight;
        
        // Leggings durability
        this.leggingsField = createIntegerBox(ConfigManager.getConfig().netheriteLegginsDurability);
        this.leggingsField.setPosition(fieldX, y);
        this.addRenderableWidget(this.leggingsField);
        this.addRenderableWidget(new StringWidget(labelX, y, labelWidth, 20, Component.literal("Leggings Durability"), this.font));
        y += rowHeight;
        
        // Boots durability
        this.bootsField = createIntegerBox(ConfigManager.getConfig().netheriteBootsDurability);
        this.bootsField.setPosition(fieldX, y);
        this.addRenderableWidget(this.bootsField);
        this.addRenderableWidget(new StringWidget(labelX, y, labelWidth, 20, Component.literal("Boots Durability"), this.font));

        // Reset to Defaults button
        this.addRenderableWidget(Button.builder(Component.literal("Reset to Defaults"), b -> this.resetDefaults())
                .bounds(this.width / 2 - 100, this.height - 68, 200, 20)
                .build());

        // Cancel button (half width)
        this.addRenderableWidget(Button.builder(CommonComponents.GUI_CANCEL, b -> this.onClose())
                .bounds(this.width / 2 - 102, this.height - 42, 98, 20)
                .build());

        // Done button (half width)
        this.addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, b -> this.saveAndClose())
                .bounds(this.width / 2 + 4, this.height - 42, 98, 20)
                .build());
    }

    /**
     * Creates a 180-wide box showing value and attaches a responder that strips every non-digit
     * after each edit, e.g. typing "12a3" leaves "123". The rewritten text holds only digits, so a
     * second pass finds nothing to change and stops. Minus signs are stripped too, so negative
     * numbers can't be typed, but the box can still be left empty.
     */
    private EditBox createIntegerBox(int value) {
        EditBox box = new EditBox(this.font, 0, 0, 180, 20, Component.empty());
        box.setValue(Integer.toString(value));
        box.setResponder((text) -> {
            String filtered = text.replaceAll("[^\\d]", "");
            if (!filtered.equals(text)) {
                box.setValue(filtered);
            }
        });
        return box;
    }

    /**
     * Only the field text changes; the config keeps its old values until saveAndClose runs.
     */
    private void resetDefaults() {
        this.helmetField.setValue(Integer.toString(ModConfig.DEFAULT_HELMET_DURABILITY));
        this.chestplateField.setValue(Integer.toString(ModConfig.DEFAULT_CHESTPLATE_DURABILITY));
        this.leggingsField.setValue(Integer.toString(ModConfig.DEFAULT_LEGGINGS_DURABILITY));
        this.bootsField.setValue(Integer.toString(ModConfig.DEFAULT_BOOTS_DURABILITY));
    }

    /**
     * Turns the box text into a durability of at least 1: "0" becomes 1, while an empty box or a
     * digit string beyond int range throws NumberFormatException and yields the fallback default.
     */
    private int parse(EditBox box, int fallback) {
        try {
            int value = Integer.parseInt(box.getValue());
            if (value < 1) value = 1;
            return value;
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    /**
     * Rebuilds every widget for the new size; because init refills the boxes from the config,
     * unsaved typing is lost on resize.
     */
    @Override
    protected void repositionElements() {
        this.clearWidgets();
        init();
    }

    /**
     * Writes all four parsed values into the shared ModConfig instance before a single save call
     * persists them, then returns to the parent.
     */
    private void saveAndClose() {
        ConfigManager.getConfig().netheriteHelmetDurability =
                parse(this.helmetField, ModConfig.DEFAULT_HELMET_DURABILITY);
        ConfigManager.getConfig().netheriteChestplateDurability =
                parse(this.chestplateField, ModConfig.DEFAULT_CHESTPLATE_DURABILITY);
        ConfigManager.getConfig().netheriteLegginsDurability =
                parse(this.leggingsField, ModConfig.DEFAULT_LEGGINGS_DURABILITY);
        ConfigManager.getConfig().netheriteBootsDurability =
                parse(this.bootsField, ModConfig.DEFAULT_BOOTS_DURABILITY);
        ConfigManager.save();
        this.minecraft.setScreenAndShow(this.parent);
    }

    /**
     * Leaves without saving; Cancel also routes here, so edits and resets are discarded.
     */
    @Override
    public void onClose() {
        this.minecraft.setScreenAndShow(this.parent);
    }
}
