/*
 * Runs right after Mob.burnUndead changes a stack's damage value and checks the mob's head slot.
 * If a netherite helmet is left with exactly 1 durability, it is removed from the mob and a copy
 * is dropped in the world.
 */
package telratra.strongnetherite.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public abstract class BurnUndeadMixin {

    @Inject(
            method = "burnUndead",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/item/ItemStack;setDamageValue(I)V",
                    shift = At.Shift.AFTER
            )
    )
    private void strongNetherite$dropHelmetAtOneDurability(CallbackInfo ci) {
        // The cast holds because this mixin is applied to Mob.
        Mob mob = (Mob)(Object)this;

        ItemStack stack = mob.getItemBySlot(EquipmentSlot.HEAD);
        // Non-damageable stacks are skipped, since remaining durability means nothing for them.
        if (!isNetheriteArmor(stack) || !stack.isDamageableItem()) return;

        int remaining = stack.getMaxDamage() - stack.getDamageValue();
        // Remaining can settle at exactly 1 because UnbreakableNetheriteArmorMixin caps damage at
        // max - 1; any other value leaves the helmet worn.
        if (remaining != 1) return;

        // Drop helmet instead of breaking it
        ItemStack dropped = stack.copy();
        // The copy is taken before the slot is emptied, so the dropped item keeps the helmet's
        // damage and components.
        mob.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);

        // Spawns the copy at the mob with a 0.5 upward offset.
        mob.spawnAtLocation((ServerLevel) mob.level(), dropped, new Vec3(0, 0.5, 0));
    }

    private static boolean isNetheriteArmor(ItemStack stack) {
        return stack.is(Items.NETHERITE_HELMET)
                || stack.is(Items.NETHERITE_CHESTPLATE)
                || stack.is(Items.NETHERITE_LEGGINGS)
                || stack.is(Items.NETHERITE_BOOTS);
    }
}
