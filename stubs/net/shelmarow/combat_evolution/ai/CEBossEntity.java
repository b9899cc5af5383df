package net.shelmarow.combat_evolution.ai;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/** Stand-in for Combat Evolution's boss base: a mob with a boss event. */
public abstract class CEBossEntity extends PathfinderMob {
    public final CEBossEvent ceBossEvent = new CEBossEvent();

    protected CEBossEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static class CEBossEvent {
        private String displayType = "";

        public String getDisplayType() {
            return displayType;
        }

        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }
    }
}
