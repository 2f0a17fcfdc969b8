// Stand-in for Minecraft: Particle, alive for 20 ticks.
package net.minecraft;

public class class_703 {
    int age;
}
