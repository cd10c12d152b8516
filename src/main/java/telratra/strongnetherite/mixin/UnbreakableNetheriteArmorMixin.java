/*
 * Caps the damage value passed to ItemStack.setDamageValue for damageable netherite armor at max
 * damage minus 1, so setting damage through that method never leaves 0 durability; the other
 * mixins treat the resulting 1 remaining as broken.
 */
package telratra.strongnetherite.mixin;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ItemStack.class)
public abstract class UnbreakableNetheriteArmorMixin {

    @ModifyVariable(
            method = "setDamageValue",
            at = @At("HEAD"),
            argsOnly = true
    )
    private int clampNetheriteDamage(int value) {
        ItemStack stack = (ItemStack)(Object)this;

        if (!isNetheriteArmor(stack) || !stack.isDamageableItem()) {
            return value;
        }

        // E.g. max 814 and incoming 900 yields 813; smaller values pass through unchanged.
        return Math.min(value, stack.getMaxDamage() - 1);
    }

    private static boolean isNetheriteArmor(ItemStack stack) {
        return stack.is(Items.NETHERITE_HELMET)
                || stack.is(Items.NETHERITE_CHESTPLATE)
                || stack.is(Items.NETHERITE_LEGGINGS)
                || stack.is(Items.NETHERITE_BOOTS);
    }
}
