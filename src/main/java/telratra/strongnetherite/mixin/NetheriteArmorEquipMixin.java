/*
 * Stops zombies, skeletons and piglins from wanting to pick up netherite armor with 1 or less
 * durability left by forcing wantsToPickUp to return false at its head. Every other mob, item or
 * durability falls through to the vanilla decision.
 */
package telratra.strongnetherite.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class NetheriteArmorEquipMixin {

    @Inject(method = "wantsToPickUp", at = @At("HEAD"), cancellable = true)
    private void preventBrokenNetheritePickup(
            ServerLevel level,
            ItemStack itemStack,
            CallbackInfoReturnable<Boolean> cir
    ) {
        Mob mob = (Mob)(Object)this;

        // Only override zombies, skeletons, and piglins
        if (!(mob instanceof Zombie) && !(mob instanceof AbstractSkeleton) && !(mob instanceof Piglin)) return;

        // Non-damageable stacks are left to vanilla.
        if (!isNetheriteArmor(itemStack) || !itemStack.isDamageableItem()) return;

        int remaining = itemStack.getMaxDamage() - itemStack.getDamageValue();

        // Pieces dropped at 1 durability by the other mixins stay on the ground instead of being
        // equipped again, e.g. 813 damage on 814 max gives remaining 1.
        if (remaining <= 1) {
            cir.setReturnValue(false);
        }
    }

    private static boolean isNetheriteArmor(ItemStack stack) {
        return stack.is(Items.NETHERITE_HELMET)
                || stack.is(Items.NETHERITE_CHESTPLATE)
                || stack.is(Items.NETHERITE_LEGGINGS)
                || stack.is(Items.NETHERITE_BOOTS);
    }
}
