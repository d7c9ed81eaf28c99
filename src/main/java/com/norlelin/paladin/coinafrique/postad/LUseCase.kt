/*
 * Eleven plain enum constants, L1 to L11, with no fields or methods.
 */
package com.norlelin.paladin.coinafrique.postad

enum class LUseCase {
  L1,

  L2,

  L3,

  L4,

  L5,

  L6,

  L7,

  L8,

  L9,

  L10,

  L11
}
