/*
 * Replaces the rest of LivingEntity.hurtServer with durability loss on netherite armor when the
 * entity wears at least one netherite piece with more than 1 durability left. Just before vanilla
 * would call actuallyHurt, it lets the listed damage types through, charges each damageable
 * netherite piece, drops pieces left at 1 from entities other than players and armor stands,
 * broadcasts the damage event and returns true so actuallyHurt never runs. Health stays untouched
 * on this path.
 */
package telratra.strongnetherite.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class WolfArmorMechanicMixin {

    /**
     * While any netherite piece has more than 1 durability left, this replaces the rest of vanilla
     * hurtServer once its own checks and cooldown let the hit through.
     */
    @Inject(
            method = "hurtServer",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;actuallyHurt(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/damagesource/DamageSource;F)V"
            ),
            cancellable = true
    )
    private void applyWolfArmorAbsorption(
		ServerLevel level,
		DamageSource damageSource,
		float amount,
		CallbackInfoReturnable<Boolean> cir
    ) {
        if (
			// starving, fell off the world, shouldn't consume armor durability.
			damageSource.is(DamageTypes.GENERIC_KILL) ||
			damageSource.is(DamageTypes.STARVE) ||
			damageSource.is(DamageTypes.OUTSIDE_BORDER) ||
			damageSource.is(DamageTypes.CRAMMING) ||
			damageSource.is(DamageTypes.FELL_OUT_OF_WORLD)
		) return;

        LivingEntity entity = (LivingEntity)(Object)this;

        EquipmentSlot[] armorSlots = {
                EquipmentSlot.HEAD,
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.FEET
        };

		// Counts only pieces not yet at the 1-durability broken state; a piece at exactly 1 does
		// not count.
		int netheriteCount = 0;

        // Check if entity has unbroken netherite armor
        for (EquipmentSlot slot : armorSlots) {
            ItemStack stack = entity.getItemBySlot(slot);
            if (isNetheriteArmor(stack)) {
				if (stack.getMaxDamage() - stack.getDamageValue() > 1) {
					netheriteCount++;
				}
			}
        }

        // Without unbroken netherite armor, vanilla damage handling applies
        if (netheriteCount < 1) {
			return;
		}

		// Math.min caps the cost at 1 per piece: amount 10 gives (int) 2.5 = 2, then 1. Any amount
		// under 4 gives 0, so no durability is spent, yet cir still returns true below and the hit
		// deals no health damage.
		int rawDurabilityDamage = Math.min(1, (int)(amount / 4));

		if (rawDurabilityDamage > 0) {
			for (EquipmentSlot slot : armorSlots) {
				ItemStack stack = entity.getItemBySlot(slot);
				if (isNetheriteArmor(stack) && stack.isDamageableItem()) {
					// Charges every damageable netherite piece, including ones already at 1
					// remaining, not only those counted above.
					stack.hurtAndBreak(rawDurabilityDamage, entity, slot);

					int remaining = stack.getMaxDamage() - stack.getDamageValue();

					// drops netherite armor at 1 durability, except for players and armor stands
					if ((entity instanceof ServerPlayer) || (entity instanceof ArmorStand)) continue;
					// Checked after the hit, so a piece that goes from 2 to 1 here leaves the
					// entity, and the dropped copy keeps its damage.
					if (remaining == 1) {
						ItemStack dropped = stack.copy();
						entity.setItemSlot(slot, ItemStack.EMPTY);
						entity.spawnAtLocation(level, dropped, new Vec3(0, 0.5, 0));
					}
				}
			}

			// Only sent when durability was charged.
			level.broadcastDamageEvent(entity, damageSource);

		}
        // Ends hurtServer with true for every hit that reaches here, whether or not durability was
        // charged, so actuallyHurt is skipped.
        cir.setReturnValue(true);
    }

    private static boolean isNetheriteArmor(ItemStack stack) {
        return stack.is(Items.NETHERITE_HELMET)
                || stack.is(Items.NETHERITE_CHESTPLATE)
                || stack.is(Items.NETHERITE_LEGGINGS)
                || stack.is(Items.NETHERITE_BOOTS);
    }
}
