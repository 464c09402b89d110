package com.tortador.kcell.domain.global.models

/**
 * Status of the RBT and RFT functions for a number; UNDEFINED means no request has been made yet.
 */
enum class RbtAndRftStatus {
    /*
      * Функция пока не запрашивалась
      * */
    UNDEFINED,

    /*
    * Функция отсутствует (не подключена) у данного номера
    * */
    NO_SERVICE,

    /*
    * Функция активирована
    * */
    ACTIVATED,

    /*
    * Функция не активирована
    * */
    NONACTIVATED,

    /*
    * Активация услуги на паузе(заблокировано)
    * */
    BLOCKED,

    /*
   * Активация услуги снято с паузы (разблокировано)
   * */
    UNBLOCKED,
}
