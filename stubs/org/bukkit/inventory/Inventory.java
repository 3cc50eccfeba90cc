// Stand-in for the Bukkit API's Inventory: a titled row of slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

public class Inventory {

    private final ItemStack[] items;
    private final String name;

    public Inventory(int size, String name) {
        this.items = new ItemStack[size];
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Takes empty slots without stacking and silently drops extras; Bukkit stacks items and
     * returns the leftovers.
     */
    public void addItem(ItemStack... itemStacks) {
        for(ItemStack itemStack : itemStacks) {
            int slot = Arrays.asList(items).indexOf(null);
            if(slot >= 0) {
                items[slot] = itemStack;
            }
        }
    }

    public void setItem(int slot, ItemStack itemStack) {
        items[slot] = itemStack;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    @Override
    public String toString() {
        return name + " " + Arrays.stream(items).filter(Objects::nonNull).collect(Collectors.toList());
    }
}
