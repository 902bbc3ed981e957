package com.selviro.aosheng

fun main() {
    var index = 0
    // lateinit lets the lambda call itself once assigned.
    lateinit var handle:((Boolean)->Unit)

    // Re-issues the next command from the completion callback until five commands have been written
    handle  = {

        println("输出->$index")
        index++
        if (index < 5){
            writeCommandToDevice(index, handle)
        }

    }
    writeCommandToDevice(index, handle)
}

fun writeCommandToDevice(command: Int, listener: ((Boolean)->Unit)?= null) {
    println("2次输出 -> $command")
    // Runs synchronously, so each chained write nests one stack frame deeper.
    listener?.invoke(false)
}
