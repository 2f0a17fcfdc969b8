// Stand-in for Minecraft: SoundManager; a sound played is written down, not heard.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    final List<String> played = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        class_1109 positioned = (class_1109) sound;
        played.add(positioned.sound.id + " pitch " + positioned.pitch + " volume " + positioned.volume);
    }
}
