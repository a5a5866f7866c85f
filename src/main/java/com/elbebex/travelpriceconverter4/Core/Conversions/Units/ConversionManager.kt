/*
 * Gathers every unit group into one flat array of rows, each pairing a unit with its group, and
 * finds a row by its unit key. The order of the group list fixes both the row order and which row
 * a key lookup returns when keys repeat.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Units

import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.AreaUnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.CookingUnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.EnergyUnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.FuelUnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.LengthUnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.MassUnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.PowerUnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.PressureUnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.QuantityUnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.SpeedUnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.StorageUnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.TimeUnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.TorqueUnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.UnitSourceGroup
import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.VolumeUnitSourceGroup

class ConversionManager
{
    // Each group is built once here, which also runs its getList through the base constructor.
    val groups = listOf<UnitSourceGroup>(
        QuantityUnitSourceGroup(),
        AreaUnitSourceGroup(),
        CookingUnitSourceGroup(),
        StorageUnitSourceGroup(),
        EnergyUnitSourceGroup(),
        FuelUnitSourceGroup(),
        LengthUnitSourceGroup(),
        MassUnitSourceGroup(),
        PowerUnitSourceGroup(),
        PressureUnitSourceGroup(),
        SpeedUnitSourceGroup(),
        TimeUnitSourceGroup(),
        TorqueUnitSourceGroup(),
        VolumeUnitSourceGroup()
    )

    // Flattens the groups one at a time, calling getList again, so the rows hold fresh UnitSource
    // objects. For example, torque's three units land just before volume's twenty.
    var units = ArrayList<UnitSouceListViewRowModel>().let {
        for (g in groups)
        {
            for (l in g.getList())
            {
                it.add(UnitSouceListViewRowModel(l, g))
            }
        }
        it
    }.toTypedArray()

    operator fun get(key: String): UnitSouceListViewRowModel {
        // Scans all rows and takes the first match. An unknown key throws NoSuchElementException
        // from first() rather than returning null.
        return units.filter { it.source.key == key }.first()
    }
}
