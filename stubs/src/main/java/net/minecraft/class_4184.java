// Stand-in for Minecraft: Camera, placed at the entity's eyes with its rotation, or 4 blocks behind it in third person.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);
    float yaw, pitch;
    private final Quaternionf rotation = new Quaternionf();

    public void method_19321(class_1922 area, class_1297 entity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        method_19325(entity.method_36454(), entity.method_36455());
        pos = new class_243(entity.x, entity.y + 1.62, entity.z);
        if (thirdPerson) {
            if (inverseView) method_19325(yaw + 180, -pitch);
            Vector3f back = rotation.transform(new Vector3f(0, 0, 4));
            pos = new class_243(pos.field_1352 + back.x, pos.field_1351 + back.y, pos.field_1350 + back.z);
        }
    }

    /** Yaw 0 looks toward +z and positive pitch looks down; camera space looks toward -z. */
    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw; this.pitch = pitch;
        rotation.rotationYXZ((float) Math.PI - (float) Math.toRadians(yaw), (float) -Math.toRadians(pitch), 0);
    }

    public class_243 method_19326() { return pos; }
    public Quaternionf method_23767() { return rotation; }
}
