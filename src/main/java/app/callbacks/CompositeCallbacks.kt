/*
 * A single class stands in for many one-method callback interfaces, and the integer kind given to
 * its constructor decides which branch apply, c and a take; the companion keeps one ready instance
 * per kind. apply turns its input into a per-kind result, ranging from a SQL read of transport
 * contexts to a byte-array encoding, and c builds objects from JSON for kinds 11 and 12. The other
 * overrides ignore kind: h and onFailure do nothing, and onCheckedChanged writes a yes or no
 * answer into the form field held on the radio group's tag.
 */
package app.callbacks

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.RectF
import android.util.Base64
import android.util.JsonReader
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup
import com.pelnelio.tatapower.R
import ed.v_2
import hc.q_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Objects
import app.forms.GarvaVioFieldData
import app.camera.capture.k_2
import z5.n_2

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour.
 */
class CompositeCallbacks(@JvmField val kind: Int) : t.c_2,
    o.a_2,
    n_2.a_2,
    TextInputLayout.f_2,
    gd.f_2.a_2,
    xb.f_2,
    ic.a_2.a_3,
    z8.c_2,
    p5.e_2,
    z8.h_2,
    ga.c_2,
    p8.a_2.g_2,
    z8.e_2,
    com.google.android.material.tabs.c_2.b_2,
    FlexBoxRadioGroup.OnCheckedChangeListener {


    /**
     * Every branch returns 60, so the result is 60 for any kind and any rect.
     */
    override fun a(rect: RectF): Float {
        return when (kind) {
            17 -> {
                60F
            }
            19 -> {
                60F
            }
            else -> {
                60F
            }
        }
    }

    /**
     * Kinds 1 and 4 return null; every other branch casts input to the type it expects, so input
     * of another type throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            1 -> return null
            2 -> {
                // Kind 2 sets field b of the object read from androidx.camera.lifecycle.a_2.c to
                // the input and returns that same object.
                val cTask = androidx.camera.lifecycle.a_2.c
                cTask.b = (input as k_2)

                return cTask
            }
            3 -> return (input as e2.a_2).z0()
            4 -> return null
            5 -> {
                val c = input as e2.e_2
                return c.a1()
            }
            6 -> {
                val db = input as SQLiteDatabase
                // The join yields each transport context that has at least one event, and distinct
                // collapses a context with, say, three events into one row; the cursor and
                // TRANSPORT_CONTEXTS_READER go to n_2.n, whose result is cast to a list.
                return n_2.n(
                    db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()
                    ), SharedCallbacks.TRANSPORT_CONTEXTS_READER
                ) as List<*>
            }
            7 -> {
                val cursor = input as Cursor
                // Kind 7 reads column 0 of the next row as a long, so a cursor with no rows gives
                // 0L and a row holding 5 gives 5L.
                return if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
            else -> {
                // Every kind not matched above, including 0 and 8 upward, lands here: v_2.a writes
                // the payload into a memory buffer, and if it throws IOException the bytes written
                // before the failure are returned, possibly an empty array.
                val payload = input as fd.b_2
                val encoder = v_2.a
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    encoder.a(payload, byteArrayOutputStream)
                } catch (e: IOException) {
                }
                return byteArrayOutputStream.toByteArray()
            }
        }
    }

    override fun then(task: Task<*>): Any {
        return -1
    }

    override fun then(`object`: Any?): Task<*> {
        return z8.k_2.f(null)
    }

    override fun b(componentRegistrar: ComponentRegistrar): List<*>? {
        return componentRegistrar.components
    }

    override fun e(context: Any?): String? {
        return FirebaseCommonRegistrar.a(context as Context?)
    }

    /**
     * Parses one JSON object: kind 12 fills a q_2.b_2 builder from frames, name and importance,
     * kind 11 fills an hc.f_2.a_2 builder from filename and contents, and any other kind hands the
     * reader to ic.a_2.a. Unlisted keys are skipped with skipValue, so extra fields leave the
     * reader in place for endObject.
     */
    override fun c(jsonReader: JsonReader): Any? = when (kind) {
        12 -> {
            val builder = q_2.b_2()
            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                val nextName = jsonReader.nextName()
                when (nextName) {
                    "frames" -> {
                        builder.c = ic.a_2.c(jsonReader, SharedCallbacks.FRAME_PARSER)
                    }
                    "name" -> {
                        val nextString = jsonReader.nextString()
                        // A null name stops parsing here with a NullPointerException whose message
                        // is "Null name".
                        Objects.requireNonNull(nextString, "Null name")
                        builder.a = nextString
                    }
                    "importance" -> {
                        builder.b = jsonReader.nextInt()
                    }
                    else -> jsonReader.skipValue()
                }
            }
            jsonReader.endObject()

            builder.a()
        }
        11 -> {
            val builder = hc.f_2.a_2()
            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                val s = jsonReader.nextName()
                when (s) {
                    "filename" -> {
                        builder.c(jsonReader.nextString())
                    }
                    "contents" -> {
                        // Flag 2 is Base64.NO_WRAP; the builder receives the decoded bytes, not
                        // the text.
                        builder.b(Base64.decode(jsonReader.nextString(), 2))
                    }
                    else -> jsonReader.skipValue()
                }
            }
            jsonReader.endObject()
            builder.a()
        }
        else -> {
            ic.a_2.a(jsonReader)
        }
    }

    override fun h(latLng: LatLng) {
    }

    override fun d(tab: TabLayout.g_2, position: Int) {
        // Tab and position are unused; the only effect is a NullPointerException when
        // GlobalAccess.instance is not set.
        GlobalAccess.instance!!
    }

    /**
     * Only rbYes yields "1", while rbNo and any other id yield "0"; the value is stored under the
     * field's id as text.
     */
    override fun onCheckedChanged(group: FlexBoxRadioGroup, checkedId: Int) {
        var isYes = false
        if (checkedId != R.id.rbNo && checkedId == R.id.rbYes) {
            isYes = true
        }
        // The group tag must hold the GarvaVioFieldData it edits, or this cast fails.
        val fieldData = group.tag as GarvaVioFieldData
        fieldData.updateValue(fieldData.fieldId.toString(), if (isYes) "1" else "0")
    }

    override fun onFailure(it: Exception) {
    }

    /**
     * There is no KIND_5, so code that needs kind 5 behaviour has to build CompositeCallbacks(5)
     * itself.
     */
    companion object {
        @JvmField
        val KIND_0 = CompositeCallbacks(0)

        @JvmField
        val KIND_1 = CompositeCallbacks(1)

        @JvmField
        val KIND_2 = CompositeCallbacks(2)

        @JvmField
        val KIND_3 = CompositeCallbacks(3)

        @JvmField
        val KIND_4 = CompositeCallbacks(4)

        @JvmField
        val KIND_6 = CompositeCallbacks(6)

        @JvmField
        val KIND_7 = CompositeCallbacks(7)

        @JvmField
        val KIND_8 = CompositeCallbacks(8)

        @JvmField
        val KIND_9 = CompositeCallbacks(9)

        @JvmField
        val KIND_10 = CompositeCallbacks(10)

        @JvmField
        val KIND_11 = CompositeCallbacks(11)

        @JvmField
        val KIND_12 = CompositeCallbacks(12)

        @JvmField
        val KIND_13 = CompositeCallbacks(13)

        @JvmField
        val KIND_14 = CompositeCallbacks(14)

        @JvmField
        val KIND_15 = CompositeCallbacks(15)

        @JvmField
        val KIND_16 = CompositeCallbacks(16)

        @JvmField
        val KIND_17 = CompositeCallbacks(17)

        @JvmField
        val KIND_18 = CompositeCallbacks(18)

        @JvmField
        val KIND_19 = CompositeCallbacks(19)

        @JvmField
        val KIND_20 = CompositeCallbacks(20)

        @JvmField
        val KIND_21 = CompositeCallbacks(21)

        @JvmField
        val KIND_22 = CompositeCallbacks(22)

        @JvmField
        val KIND_23 = CompositeCallbacks(23)

        @JvmField
        val KIND_24 = CompositeCallbacks(24)
    }
}
