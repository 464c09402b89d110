/*
 * Formats typed or pasted text in place as a phone number "+7 XXX XXX-XX-XX". beforeTextChanged
 * records the old length; afterTextChanged compares it with the new length to choose between
 * ignoring deletions, inserting separators at fixed lengths while typing, and reformatting a whole
 * pasted number. Each replace calls the watcher again, which the length checks and allowToChange
 * keep from looping.
 */
package com.tortador.kcell.util.watcher

import android.text.Editable
import android.text.TextWatcher

class PhoneNumberTextWatcher : TextWatcher {
    private var beforeLength = 0
    private var isDeleting = false
    private var isInserting = false
    /**
     * Is false during paste reformatting, so the nested calls made by each replace return at once.
     */
    private var allowToChange = true

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeLength = s.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        isDeleting = beforeLength > s.length
        // Growth of more than four characters in one change is treated as a paste.
        isInserting = (beforeLength + 4) < s.length

        if (!allowToChange) {
            return
        }

        if (isDeleting) {
            return
        }
        // Worked example: pasting "89991234567" gives "+7 9991234567", then a space at 6, "-" at
        // 10 and at 13, ending as "+7 999 123-45-67".
        if (isInserting) {
            allowToChange = false
            var count = 0
            var i = 0
            // the length is read again on every pass, as the replacements make the text grow
            while (i < s.length) {
                s[i]
                if (count == 0) {
                    // A leading "+7" (with its space, if any), or else the first character, is
                    // swapped for "+7 ", so a leading 8 or 7 becomes the country code.
                    val end = if (s.startsWith("+7 ")) 3 else if (s.startsWith("+7")) 2 else 1
                    s.replace(0, end, "+7 ")
                }
                if (count == 6) {
                    s.replace(count, count, " ")
                }
                if (count == 10) {
                    s.replace(count, count, "-")
                }
                if (count == 13) {
                    s.replace(count, count, "-")
                }
                i++
                count++
            }
            allowToChange = true
        } else {
            if (s.length == 1) {
                s.replace(0, 0, "+7 ")
            }
            if (s.length == 3) {
                s.replace(2, 2, " " )
            }
            if (s.length == 7) {
                s.replace(6, 6, " " )
            }
            if (s.length == 11) {
                s.replace(10, 10, "-")
            }
            if (s.length == 14) {
                s.replace(13, 13, "-")
            }
        }
    }
}
