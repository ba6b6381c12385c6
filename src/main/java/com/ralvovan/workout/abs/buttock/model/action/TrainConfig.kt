package com.ralvovan.workout.abs.buttock.model.action

import com.ralvovan.workout.abs.buttock.CipherUtil
import java.util.Arrays

/**
 * A config of a train.
 *
 * @param actions           the actions used by the train.
 * @param cycles            a flag for each cycle.
 * @param lessons           all lessons, each one a list of strings.
 * @param plan              the plan used by the train.
 *
 * @see TrainPlan
 */
data class TrainConfig(
    val actions: ArrayList<Action>,
    val cycles: BooleanArray,
    val lessons: ArrayList<ArrayList<String>>,
    val plan: TrainPlan
) {
    override fun toString(): String {
        return CipherUtil.decode("") + actions + CipherUtil.decode("") + Arrays.toString(cycles) +
                CipherUtil.decode("") + lessons + CipherUtil.decode("") + plan + CipherUtil.decode("")
    }
}
