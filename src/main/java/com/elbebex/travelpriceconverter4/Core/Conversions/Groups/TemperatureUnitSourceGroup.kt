/*
 * Lists the temperature scales as TemperatureUnitSource entries; because the declared return type
 * is List<UnitSource>, TemperatureUnitSource must be a subtype of UnitSource.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.TemperatureUnitSource
import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

class TemperatureUnitSourceGroup : UnitSourceGroup(R.string.temperature, R.string.temperature) {
    override fun getList(): List<UnitSource> {
        // Unlike the other groups, each entry carries only an id and two string resources, with no
        // factor pair. These scales differ in zero point as well as step size: 0 °C is 273.15 K
        // and 32 °F. No single multiplier relates them.
        return listOf(TemperatureUnitSource("CELSIUS", R.string.celsius, R.string.celsius_short),
            TemperatureUnitSource("FAHRENHEIT", R.string.fahrenheit, R.string.fahrenheit_short),
            TemperatureUnitSource("KELVIN", R.string.kelvin, R.string.kelvin_short),
            TemperatureUnitSource("RANKINE", R.string.rankine, R.string.rankine_short),
            TemperatureUnitSource("DELISLE", R.string.delisle, R.string.delisle_short),
            TemperatureUnitSource("NEWTON", R.string.newton, R.string.newton_short),
            TemperatureUnitSource("REAUMUR", R.string.reaumur, R.string.reaumur_short),
            TemperatureUnitSource("ROMER", R.string.romer, R.string.romer_short),
            TemperatureUnitSource("GAS_MARK", R.string.gas_mark, R.string.gas_mark_short),
        )
    }
}
