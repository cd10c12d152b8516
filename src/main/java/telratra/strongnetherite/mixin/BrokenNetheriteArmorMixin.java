/*
 * Hides the attribute modifiers of netherite armor whose remaining durability is 1 or less. It
 * cancels ItemStack.forEachModifier at its head, so for such a stack no armor, toughness or
 * knockback modifiers are reported for the queried slot. The piece still stays worn.
 */
package telratra.strongnetherite.mixin;

import java.util.function.BiConsumer;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemStack.class)
public abstract class BrokenNetheriteArmorMixin {

    @Inject(
            method = "Lnet/minecraft/world/item/ItemStack;forEachModifier(Lnet/minecraft/world/entity/EquipmentSlot;Ljava/util/function/BiConsumer;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void removeBrokenArmorAttributes(
            EquipmentSlot slot,
            BiConsumer<Holder<Attribute>, AttributeModifier> consumer,
            CallbackInfo ci
    ) {
        ItemStack stack = (ItemStack)(Object)this;

        // Any other item falls through to vanilla unchanged.
        if (!isNetheriteArmor(stack)) return;

        // Because UnbreakableNetheriteArmorMixin caps damage at max - 1, a worn-down piece stops
        // at e.g. 813 of 814, leaving remaining 1, the state treated as broken here.
        int remaining = stack.getMaxDamage() - stack.getDamageValue();

        // removes defense at 1 durability (not just 0)
        if (remaining <= 1) {
            ci.cancel();
        }
    }

    private static boolean isNetheriteArmor(ItemStack stack) {
        return stack.is(Items.NETHERITE_HELMET)
                || stack.is(Items.NETHERITE_CHESTPLATE)
                || stack.is(Items.NETHERITE_LEGGINGS)
                || stack.is(Items.NETHERITE_BOOTS);
    }
}
