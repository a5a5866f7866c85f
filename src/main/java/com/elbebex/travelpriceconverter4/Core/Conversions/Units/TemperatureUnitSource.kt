/*
 * A unit that passes zero for both scale factors, so scaling by either factor yields zero.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Units

class TemperatureUnitSource(
    id: String,
    labelResource: Int,
    labelResourceShort: Int
) : UnitSource(
    id,
    labelResource,
    labelResourceShort,
    0.0,
    0.0
)
