package com.fenrivel.biz.account.age.gate

/**
 * The age-range options of the age range dialog: the picker's own ranges, with no extra ones.
 */
class AgeRangeOptionProvider
