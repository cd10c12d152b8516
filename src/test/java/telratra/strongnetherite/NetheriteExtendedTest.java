package telratra.strongnetherite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.ModMenu;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telratra.strongnetherite.config.ConfigManager;
import telratra.strongnetherite.config.ModConfig;

/** The jobs, on a game started with a config file that sets two durabilities. */
class NetheriteExtendedTest {
    /**
     * This is the file ConfigManager uses, since the loader's config dir here is the relative path
     * config.
     */
    static final Path FILE = Path.of("config", NetheriteExtended.MOD_ID + ".json");
    static final DamageSource HIT = new DamageSource(NetheriteExtended.id("hit"));
    /**
     * armour indexes this by EquipmentSlot ordinal, so the slots must come head, chest, legs,
     * feet, and number at most four.
     */
    static final Item[] PIECES = {Items.NETHERITE_HELMET, Items.NETHERITE_CHESTPLATE, Items.NETHERITE_LEGGINGS,
            Items.NETHERITE_BOOTS};
    static final Minecraft MINECRAFT = Minecraft.getInstance();
    static final Screen PARENT = new Screen(null) {};
    /**
     * JUnit makes a new instance per test method by default, so drops and damageEvents start empty
     * in each test.
     */
    final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void start() throws IOException {
        // Written before Knot.start, which runs the main entrypoints and then MODIFY, so these two
        // values reach the items; the other two keep their defaults.
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{\"netheriteHelmetDurability\": 500, \"netheriteBootsDurability\": 700}");
        Knot.start();
    }

    static ItemStack worn(Item item, int left) {
        ItemStack stack = new ItemStack(item);
        // Damage is max minus left: a 500 helmet with 3 left gets damage 497.
        stack.setDamageValue(stack.getMaxDamage() - left);
        return stack;
    }

    /** Dresses the entity in netherite with that much left, or, for 0, says what each slot has left. */
    static List<Integer> armour(LivingEntity entity, int left) {
        List<Integer> slots = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // With 0, nothing is equipped and the slots are only read, so an empty slot reports 0.
            if (left > 0) entity.setItemSlot(slot, worn(PIECES[slot.ordinal()], left));
            slots.add(entity.getItemBySlot(slot).getMaxDamage() - entity.getItemBySlot(slot).getDamageValue());
        }
        return slots;
    }

    static List<String> modifiers(ItemStack stack, EquipmentSlot slot) {
        List<String> modifiers = new ArrayList<>();
        stack.forEachModifier(slot, (attribute, modifier) -> modifiers.add(attribute.value().id() + " " + modifier.amount()));
        return modifiers;
    }

    static List<EditBox> fields() {
        // Boxes come in the order the screen added them; the tests treat 0 to 3 as helmet,
        // chestplate, leggings and boots, the order saved uses.
        return MINECRAFT.screen.children().stream().filter(EditBox.class::isInstance)
                .map(EditBox.class::cast).toList();
    }

    static List<EditBox> configure() {
        // PARENT is shown first because ModMenu.configure hands the current screen to the factory
        // as the parent.
        MINECRAFT.setScreenAndShow(PARENT);
        ModMenu.configure(NetheriteExtended.MOD_ID);
        return fields();
    }

    static void press(String label) {
        // Takes the first widget whose text equals the label; no match throws, and a match that is
        // not a Button fails the cast.
        MINECRAFT.screen.children().stream().filter(w -> w.getMessage().getString().equals(label))
                .map(Button.class::cast).findFirst().orElseThrow().onPress();
    }

    static List<Integer> saved() throws IOException {
        ModConfig saved = new Gson().fromJson(Files.readString(FILE), ModConfig.class);
        return List.of(saved.netheriteHelmetDurability, saved.netheriteChestplateDurability,
                saved.netheriteLegginsDurability, saved.netheriteBootsDurability);
    }

    @Test
    void startSetsTheArmourAndTheFileDurabilities() {
        List<Integer> max = new ArrayList<>();
        for (Item piece : PIECES) max.add(new ItemStack(piece).getMaxDamage());
        // Helmet and boots take the file's 500 and 700; chestplate and leggings keep their
        // defaults.
        assertEquals(List.of(500, 1184, 1110, 700), max);
        ItemStack helmet = new ItemStack(Items.NETHERITE_HELMET);
        assertEquals(List.of("armor 6.0", "armor_toughness 12.0", "knockback_resistance 0.2"),
                modifiers(helmet, EquipmentSlot.HEAD));
        assertEquals(List.of(), modifiers(helmet, EquipmentSlot.CHEST));
        assertEquals("netherite-extended:armor", NetheriteExtended.id("armor").toString());
    }

    @Test
    void loadWritesDefaultsReadsTheFileOrKeepsDefaults() throws IOException {
        Files.deleteIfExists(FILE);
        ConfigManager.load();
        assertEquals(List.of(814, 1184, 1110, 962), saved());
        Files.writeString(FILE, "{\"netheriteLegginsDurability\": 20}");
        ConfigManager.load();
        assertEquals(20, ConfigManager.getConfig().netheriteLegginsDurability);
        Files.writeString(FILE, "{\"netheriteLegginsDurability\": \"many\"}");
        ConfigManager.load();
        // A string where a number belongs fails to parse, and load keeps fresh defaults, not the
        // 20 loaded before.
        assertEquals(1110, ConfigManager.getConfig().netheriteLegginsDurability);
    }

    @Test
    void netheriteStopsAtOneWhereOtherArmourBreaks() {
        Zombie zombie = new Zombie(level);
        armour(zombie, 3);
        // Netherite stops at 1 left instead of breaking; the diamond helmet below breaks, and its
        // slot then reads 0.
        zombie.getItemBySlot(EquipmentSlot.HEAD).hurtAndBreak(5000, zombie, EquipmentSlot.HEAD);
        assertEquals(List.of(1, 3, 3, 3), armour(zombie, 0));
        zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
        zombie.getItemBySlot(EquipmentSlot.HEAD).hurtAndBreak(5000, zombie, EquipmentSlot.HEAD);
        assertEquals(List.of(0, 3, 3, 3), armour(zombie, 0));
    }

    @Test
    void wornOutNetheriteGivesNoArmour() {
        assertEquals(List.of(), modifiers(worn(Items.NETHERITE_BOOTS, 1), EquipmentSlot.FEET));
        assertEquals(3, modifiers(worn(Items.NETHERITE_BOOTS, 2), EquipmentSlot.FEET).size());
    }

    @Test
    void netheriteAbsorbsHitsAndMobsDropPiecesAtOne() {
        Zombie zombie = new Zombie(level);
        armour(zombie, 3);
        assertTrue(zombie.hurtServer(level, HIT, 7));
        // A second 7 while the zombie is still invulnerable does not land; clearing
        // invulnerableTime lets the 3 through.
        assertFalse(zombie.hurtServer(level, HIT, 7));
        zombie.invulnerableTime = 0;
        assertTrue(zombie.hurtServer(level, HIT, 3));
        assertEquals(List.of(2, 2, 2, 2), armour(zombie, 0));
        assertEquals(List.of(HIT), level.damageEvents);
        zombie.hurtServer(level, new DamageSource(DamageTypes.STARVE), 5);
        zombie.hurtServer(level, new DamageSource(DamageTypes.FELL_OUT_OF_WORLD), 6);
        zombie.hurtServer(level, HIT, 7);
        // The last three hits wear the pieces down to 1, at which point the zombie drops them, so
        // every slot reads 0 and each drop has 1 left.
        assertEquals(List.of(0, 0, 0, 0), armour(zombie, 0));
        assertEquals(17, zombie.getHealth());
        for (ServerLevel.Drop drop : level.drops) {
            assertEquals(1, drop.stack().getMaxDamage() - drop.stack().getDamageValue());
            assertEquals(0.5, drop.offset().y());
        }

        // None of these adds a drop, so the count stays at the first zombie's 4.
        for (LivingEntity keeper : List.of(new ServerPlayer(level), new ArmorStand(level), new Zombie(level))) {
            armour(keeper, keeper instanceof Zombie ? 1 : 2);
            keeper.hurtServer(level, HIT, 5);
            assertEquals(List.of(1, 1, 1, 1), armour(keeper, 0));
            // At 1 left netherite gives no armour, so that zombie takes the full 5 (20 to 15); the
            // others, at 2 before the hit, lose no health.
            assertEquals(keeper instanceof Zombie ? 15 : 20, keeper.getHealth());
        }
        assertEquals(4, level.drops.size());
    }

    @Test
    void burningZombieDropsItsNetheriteHelmetAtOne() {
        Zombie zombie = new Zombie(level);
        zombie.setItemSlot(EquipmentSlot.HEAD, worn(Items.NETHERITE_HELMET, 3));
        zombie.burnUndead();
        // The first burn takes the helmet from 3 to 2; the second brings it to 1, where it is
        // dropped, leaving one drop and an empty head slot.
        assertEquals(List.of(2, 0, 0, 0), armour(zombie, 0));
        zombie.burnUndead();
        assertEquals(List.of(0, 0, 0, 0), armour(zombie, 0));
        assertEquals(1, level.drops.size());
    }

    @Test
    void zombiesSkeletonsAndPiglinsRefuseWornOutNetherite() {
        for (Mob mob : List.of(new Zombie(level), new AbstractSkeleton(level) {}, new Piglin(level))) {
            assertFalse(mob.wantsToPickUp(level, worn(Items.NETHERITE_CHESTPLATE, 1)));
            assertTrue(mob.wantsToPickUp(level, worn(Items.NETHERITE_CHESTPLATE, 2)));
            assertTrue(mob.wantsToPickUp(level, worn(Items.DIAMOND_HELMET, 1)));
        }
        // A plain Mob still takes worn-out netherite, so the refusal is not general to every Mob.
        assertTrue(new Mob(level) {}.wantsToPickUp(level, worn(Items.NETHERITE_CHESTPLATE, 1)));
    }

    @Test
    void configScreenSavesItsFieldsOnlyThroughDone() throws IOException {
        ConfigManager.getConfig().netheriteHelmetDurability = 900;
        List<EditBox> fields = configure();
        // The screen fills its boxes from ConfigManager's current settings, here the 900 set in
        // memory.
        assertEquals("900", fields.get(0).getValue());
        fields.get(1).setValue("12a3");
        assertEquals("123", fields.get(1).getValue());
        press("Reset to Defaults");
        assertEquals(List.of("814", "1184", "1110", "962"), fields.stream().map(EditBox::getValue).toList());
        MINECRAFT.screen.resize(500, 300);
        fields = fields();
        // Reset changed only the boxes: resize rebuilds the widgets from the settings, so 900 is
        // back and the boxes must be fetched again.
        assertEquals("900", fields.get(0).getValue());

        List<String> typed = List.of("", "0", "2000", "99999999999");
        for (int i = 0; i < 4; i++) fields.get(i).setValue(typed.get(i));
        press("Done");
        assertEquals(PARENT, MINECRAFT.screen);
        // Done saves these results: empty gives the default 814, 0 is raised to 1, 2000 is kept,
        // and the eleven-digit value gives the default 962.
        assertEquals(List.of(814, 1, 2000, 962), saved());
        configure().get(2).setValue("5");
        press("Cancel");
        assertEquals(PARENT, MINECRAFT.screen);
        // Cancel drops the typed 5, so the settings and the file both still hold 2000.
        assertEquals(2000, ConfigManager.getConfig().netheriteLegginsDurability);
        assertEquals(List.of(814, 1, 2000, 962), saved());
    }
}
