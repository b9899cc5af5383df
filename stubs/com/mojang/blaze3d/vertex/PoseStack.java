package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

/** Stand-in for Minecraft's PoseStack: a stack of JOML matrices. */
public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public void m_85836_() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_85841_(float x, float y, float z) {
        poses.peek().scale(x, y, z);
    }

    public Pose m_85850_() {
        return new Pose(poses.peek());
    }

    /**
     * Pose here holds one matrix; Minecraft's Pose also carries a normal matrix.
     */
    public record Pose(Matrix4f m_252922_) {
    }
}
