// Stand-in for Brigadier: a piece of displayable text.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
