/*
 * Maps an XML request about notes, whose tipo is one of eight operation codes; it carries a note
 * key, a CNPJ, content and an optional company list. The same objects sit in the note queue of
 * DadosEscritorio, where notaBaixadaEscritorio marks entries already taken by the office. That
 * flag stays out of the XML, and propOrder fixes the order of the mapped elements.
 */
package dados;

import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(propOrder = {"tipo", "codigoIdentificador", "cnpj", "chaveNota", "listaEmpresas", "conteudo", "numeroSerie"})
public class DadosRequisicaoCliente extends DadosXML {

    // REMOVER_ESCRITORIO and ATUALIZAR_KEEP_ALIVE_ESCRITORIO are 5 and 6 here but 7 and 8 in
    // DadosRequisicao.
    public final static int INSERIR_NOTA = 1;
    public final static int BAIXAR_NOTA = 2;
    public final static int CONSULTAR_NOTA = 3;
    public final static int CARREGAR_EMPRESAS = 4;
    public final static int REMOVER_ESCRITORIO = 5;
    public final static int ATUALIZAR_KEEP_ALIVE_ESCRITORIO = 6;
    public final static int MARCAR_NOTA_BAIXADA = 7;
    public final static int CONSULTAR_EMPRESA = 8;
    private boolean notaBaixadaEscritorio = false;
    private Date dataEntrada = new Date();
    private long codigoIdentificador;
    private long numeroSerie;
    private int tipo;
    private String conteudo;
    private String chaveNota;
    private String cnpj;
    // Stays null until a setter or the XML reader fills it; the getter then returns null, not an
    // empty list.
    private ArrayList<DadosEmpresa> listaEmpresas;

    public DadosRequisicaoCliente() {
    }

    // @XmlTransient keeps this flag out of the XML, so a request read from XML always starts with
    // false; DadosEscritorio.getNota skips entries set to true.
    @XmlTransient
    public void setNotaBaixadaEscritorio(boolean anotaBaixadaEscritorio) {
        notaBaixadaEscritorio = anotaBaixadaEscritorio;
    }

    public boolean isNotaBaixadaEscritorio() {
        return notaBaixadaEscritorio;
    }

    // The companies are written inside one "ListaEmpresas" element, with one "empresa" element for
    // each DadosEmpresa.
    @XmlElementWrapper(name = "ListaEmpresas")
    @XmlElement(name = "empresa")
    public void setListaEmpresas(ArrayList<DadosEmpresa> alistaEmpresas) {
        listaEmpresas = alistaEmpresas;
    }

    public ArrayList<DadosEmpresa> getListaEmpresas() {
        return listaEmpresas;
    }

    public int getTipo() {
        return tipo;
    }

    @XmlElement
    public void setTipo(int atipo) {
        this.tipo = atipo;
    }

    public String getConteudo() {
        return conteudo;
    }

    @XmlElement
    public void setConteudo(String aconteudo) {
        this.conteudo = aconteudo;
    }

    public long getCodigoIdentificador() {
        return codigoIdentificador;
    }

    @XmlElement
    public void setCodigoIdentificador(long codigoIdentificador) {
        this.codigoIdentificador = codigoIdentificador;
    }

    public long getNumeroSerie() {
        return numeroSerie;
    }

    @XmlElement
    public void setNumeroSerie(long numeroSerie) {
        this.numeroSerie = numeroSerie;
    }

    public String getCnpj() {
        return cnpj;
    }

    @XmlElement
    public void setCnpj(String acnpj) {
        this.cnpj = acnpj;
    }

    public String getChaveNota() {
        return chaveNota;
    }

    @XmlElement
    public void setChaveNota(String achaveNota) {
        this.chaveNota = achaveNota;
    }

    @Override
    public String toString() {
        // Includes the full conteudo, so a large note body makes the string just as large.
        return "codigoIdentificador = " + codigoIdentificador + " chaveNota=" + chaveNota + " conteudo=" + conteudo;
    }
}
