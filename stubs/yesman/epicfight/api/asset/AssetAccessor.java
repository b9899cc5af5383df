package yesman.epicfight.api.asset;

/** Stand-in for Epic Fight's AssetAccessor. */
public interface AssetAccessor<T> {
    T get();
}
