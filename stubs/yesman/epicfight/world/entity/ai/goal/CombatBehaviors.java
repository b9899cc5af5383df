package yesman.epicfight.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Stand-in for Epic Fight's CombatBehaviors: weighted series of behaviours. A series starts when
 * its first behaviour's distance range holds the target's distance, then runs one behaviour per
 * call until it ends, is stopped or its next behaviour is out of range.
 */
public class CombatBehaviors<T extends LivingEntityPatch<?>> {
    private final List<BehaviorSeries.Builder<T>> series;
    private final T patch;
    private final Random random = new Random();
    private BehaviorSeries.Builder<T> current;
    private int next;

    private CombatBehaviors(List<BehaviorSeries.Builder<T>> series, T patch) {
        this.series = series;
        this.patch = patch;
    }

    public static <T extends LivingEntityPatch<?>> Builder<T> builder() {
        return new Builder<>();
    }

    public void tick(double distance) {
        if (current == null) {
            List<BehaviorSeries.Builder<T>> usable = series.stream().filter(s -> s.behaviors.get(0).holds(distance)).toList();
            double pick = random.nextDouble() * usable.stream().mapToDouble(s -> s.weight).sum();
            for (BehaviorSeries.Builder<T> candidate : usable) {
                pick -= candidate.weight;
                if (pick < 0) {
                    current = candidate;
                    next = 0;
                    break;
                }
            }
        }
        if (current == null) return;
        Behavior.Builder<T> behavior = current.behaviors.get(next++);
        if (behavior.holds(distance)) behavior.action.accept(patch);
        else next = current.behaviors.size();
        if (next >= current.behaviors.size()) current = null;
    }

    public boolean hasActivatedMove() {
        return current != null;
    }

    public void stop() {
        current = null;
    }

    public static class Builder<T extends LivingEntityPatch<?>> {
        private final List<BehaviorSeries.Builder<T>> series = new ArrayList<>();

        public Builder<T> newBehaviorSeries(BehaviorSeries.Builder<T> builder) {
            series.add(builder);
            return this;
        }

        public CombatBehaviors<T> build(T patch) {
            return new CombatBehaviors<>(List.copyOf(series), patch);
        }
    }

    public static class BehaviorSeries {
        public static <T extends LivingEntityPatch<?>> Builder<T> builder() {
            return new Builder<>();
        }

        public static class Builder<T extends LivingEntityPatch<?>> {
            private final List<Behavior.Builder<T>> behaviors = new ArrayList<>();
            private float weight = 1.0F;

            public Builder<T> weight(float weight) {
                this.weight = weight;
                return this;
            }

            public Builder<T> nextBehavior(Behavior.Builder<T> behavior) {
                behaviors.add(behavior);
                return this;
            }
        }
    }

    public static class Behavior {
        public static <T extends LivingEntityPatch<?>> Builder<T> builder() {
            return new Builder<>();
        }

        public static class Builder<T extends LivingEntityPatch<?>> {
            private Consumer<T> action = patch -> { };
            private double minDistance;
            private double maxDistance = Double.MAX_VALUE;

            public Builder<T> behavior(Consumer<T> action) {
                this.action = this.action.andThen(action);
                return this;
            }

            public Builder<T> animationBehavior(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation) {
                return behavior(patch -> patch.playAnimationSynchronized(animation, 0.0F));
            }

            /**
             * A second call replaces the range in this stub, while Epic Fight adds each range as a
             * further condition.
             */
            public Builder<T> withinDistance(double minDistance, double maxDistance) {
                this.minDistance = minDistance;
                this.maxDistance = maxDistance;
                return this;
            }

            boolean holds(double distance) {
                return distance >= minDistance && distance <= maxDistance;
            }
        }
    }
}
