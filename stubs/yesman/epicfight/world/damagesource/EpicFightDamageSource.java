package yesman.epicfight.world.damagesource;

import net.minecraft.world.damagesource.DamageSource;

/** Stand-in for Epic Fight's damage source: a vanilla source with a stun type and an impact. */
public class EpicFightDamageSource extends DamageSource {
    private StunType stunType = StunType.NONE;
    private float baseImpact = 0.5F;

    public EpicFightDamageSource(DamageSource source) {
        super(source);
    }

    public EpicFightDamageSource setStunType(StunType stunType) {
        this.stunType = stunType;
        return this;
    }

    public EpicFightDamageSource setBaseImpact(float baseImpact) {
        this.baseImpact = baseImpact;
        return this;
    }

    public StunType getStunType() {
        return stunType;
    }

    public float calculateImpact() {
        return baseImpact;
    }
}
