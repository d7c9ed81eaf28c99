package com.norlelin.paladin.coinafrique.boost.repo

// Cart not exist
class CartNotExistException : Exception()
