package yesman.epicfight.api.animation;

import yesman.epicfight.api.asset.AssetAccessor;

/** Stand-in for Epic Fight's AnimationManager: only its accessor type. */
public class AnimationManager {
    public interface AnimationAccessor<T> extends AssetAccessor<T> {
    }
}
