/*
 * Gives each thread its own java.util.Random, created on that thread's first access.
 */
package app.random

import java.util.Random

class RandomProvider : RandomProviderBase() {
  // One Random per thread
  val holder = object : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
  }
  
  override val random: Random
  	get() = holder.get()
}
