/*
 * Hands out a random colour from a fixed list of colour ints. DEFAULT holds seventeen parsed hex
 * colours, and shared is the same instance under a second name.
 */
package palette

import android.graphics.Color
import java.util.Random

/** Colours for the letter icons of account rows, picked at random. */
class ColorPalette(val colors: List<Int>) {
    /**
     * Seeded with the current time, so the sequence differs between runs.
     */
    val random = Random(System.currentTimeMillis())

    /**
     * nextInt(size) gives an index from 0 to size − 1, and an empty list makes it throw.
     */
    fun randomColor(): Int = colors[random.nextInt(colors.size)]

    companion object {
        @JvmField
        val DEFAULT = ColorPalette(
            listOf(
                Color.parseColor("#e57373"), Color.parseColor("#f06292"), Color.parseColor("#ba68c8"),
                Color.parseColor("#9575cd"), Color.parseColor("#7986cb"), Color.parseColor("#64b5f6"),
                Color.parseColor("#4fc3f7"), Color.parseColor("#4dd0e1"), Color.parseColor("#4db6ac"),
                Color.parseColor("#81c784"), Color.parseColor("#aed581"), Color.parseColor("#ff8a65"),
                Color.parseColor("#d4e157"), Color.parseColor("#ffd54f"), Color.parseColor("#ffb74d"),
                Color.parseColor("#a1887f"), Color.parseColor("#90a4ae")
            )
        )

        @JvmField
        val shared = DEFAULT
    }
}
