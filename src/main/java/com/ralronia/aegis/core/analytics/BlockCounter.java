package com.ralronia.aegis.core.analytics;

import android.util.Pair;

public class BlockCounter {

    private static final int BLOCK_SIZE = 20;

    private final int[] counts;

    private final int size;

    public BlockCounter(int size) {
        this.size = size;
        // Ceiling division: size 45 gives 3 blocks (20, 20, 5), and size 40 gives 2.
        int numBlocks = size / BLOCK_SIZE + ((size % BLOCK_SIZE == 0) ? 0 : 1);
        counts = new int[numBlocks];
    }

    /** Increments the count of the block containing the given position
     * @param position range: 1 to size
     * @return (index, count) pair
     */
    public Pair<Integer, Integer> countPosition(int position) {
        if (position < 1 || position > size) {
            throw new IllegalArgumentException("Invalid position: " + position);
        }
        // Positions are 1-based: 1 to 20 map to block 0, and 21 maps to block 1.
        int blockIndex = (position - 1)/ BLOCK_SIZE;
        counts[blockIndex]++;
        return Pair.create(blockIndex, counts[blockIndex]);
    }

    /**
     * Returns the array itself, so writes to it change the counts.
     */
    public int[] getCounts() {
        return counts;
    }
}
