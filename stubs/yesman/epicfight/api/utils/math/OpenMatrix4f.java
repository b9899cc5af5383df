package yesman.epicfight.api.utils.math;

import org.joml.Matrix4f;

/** Stand-in for Epic Fight's OpenMatrix4f, on JOML's Matrix4f. */
public class OpenMatrix4f extends Matrix4f {
    @Override
    public OpenMatrix4f scale(float x, float y, float z) {
        super.scale(x, y, z);
        return this;
    }
}
